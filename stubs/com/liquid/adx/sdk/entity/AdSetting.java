// Stand-in for the ad SDK's ad settings (not the real SDK), read by Gson from ad_setting.json.
package com.liquid.adx.sdk.entity;

import java.util.ArrayList;
import java.util.List;

public class AdSetting {

    public Data data;

    public static class Data {

        public List<As> as = new ArrayList<>();

        /** One ad slot. */
        public static class As {

            public long id;
            public Wf wf = new Wf();

            /** The slot's waterfall (so) and bidding (bso) entries, highest level first. */
            public static class Wf {

                public List<So> so = new ArrayList<>();
                public List<Bso> bso = new ArrayList<>();

                /**
                 * An entry: unit id si, price cpm, lt the seconds after the start from which its
                 * level opens. ms (load time) and err (no fill with that code when not 0) decide
                 * how the stand-in answers a load.
                 */
                public static class So {
                    String si;
                    String cpm;
                    long lt;
                    long ms;
                    int err;

                    public String getSi() {
                        return si;
                    }

                    public String getCpm() {
                        return cpm;
                    }

                    public long getLt() {
                        return lt;
                    }

                    public long getMs() {
                        return ms;
                    }

                    public int getErr() {
                        return err;
                    }
                }

                /** A bidding entry: id is the bidding ad type, vt the valid time. */
                public static class Bso extends So {
                    String id;
                    long vt;

                    public String getId() {
                        return id;
                    }

                    public long getVt() {
                        return vt;
                    }
                }
            }
        }
    }
}
