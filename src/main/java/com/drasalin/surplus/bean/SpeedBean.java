/*
 * Gson target for logistics tracking: each data entry has shippercode, logisticcode and a traces
 * list, and each trace holds acceptstation and accepttime. No field uses SerializedName, so JSON
 * keys must match these lowercase field names exactly.
 */
package com.drasalin.surplus.bean;

import java.util.List;

/**
 * 物流
 */
public class SpeedBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String shippercode;
        private String logisticcode;
        private List<TracesBean> traces;

        public String getShippercode() {
            return shippercode;
        }

        public String getLogisticcode() {
            return logisticcode;
        }

        public List<TracesBean> getTraces() {
            return traces;
        }

        public static class TracesBean {

            private String acceptstation;
            private String accepttime;

            public String getAcceptstation() {
                return acceptstation;
            }

            public String getAccepttime() {
                return accepttime;
            }
        }
    }
}
