package com.norbelia.screenrec.evt;

/**
 * Stand-in for the screen recorder library's event: a recording has started (posted on EventBus).
 */
public class EvtScreenStart {
}
