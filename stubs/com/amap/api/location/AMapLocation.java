// Stand-in for the AMap location SDK: a position fix with its address parts.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    /**
     * These fields are public and set directly in this stub; AMap's own class keeps them private
     * behind setters.
     */
    public int errorCode;
    public String aoiName, poiName, street, streetNum, district, address, adCode, cityCode;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getAoiName() {
        return aoiName;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getCityCode() {
        return cityCode;
    }
}
