// Stand-in for the advert library's settings: the app's free-time rules as the advert server last sent them.
package com.thl.thl_advertlibrary.config;

import com.thl.thl_advertlibrary.network.bean.FreeTimeModel;

public class AdvertConfig {
    public static FreeTimeModel freeTimeModel;
}
