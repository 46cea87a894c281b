// Stand-in for the fh amap wrapper: a reverse-geocode reply (areas of interest, address parts).
package com.fh.amap.api.bean;

import java.util.ArrayList;
import java.util.List;

public class CoordinateModel {

    private final RegeocodeBean regeocode = new RegeocodeBean();

    public RegeocodeBean getRegeocode() {
        return regeocode;
    }

    public static class RegeocodeBean {
        private final List<AoisBean> aois = new ArrayList<>();
        private final AddressComponentBean addressComponent = new AddressComponentBean();

        public List<AoisBean> getAois() {
            return aois;
        }

        public AddressComponentBean getAddressComponent() {
            return addressComponent;
        }

        public static class AoisBean {
            String name;

            public String getName() {
                return name;
            }
        }

        public static class AddressComponentBean {
            String adcode;

            public String getAdcode() {
                return adcode;
            }
        }
    }
}
