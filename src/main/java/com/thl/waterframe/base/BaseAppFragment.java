package com.thl.waterframe.base;

import com.thl.framework.base.Sum.SumFragment;

/**
 * Base of the library's screens shown in the thl "Sum" fragment host.
 */
public abstract class BaseAppFragment extends SumFragment {
}
