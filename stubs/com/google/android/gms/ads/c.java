/* Stand-in for the mobile ads SDK's ad request and its builder; a request carries nothing here. */
package com.google.android.gms.ads;

public class c {

    public static class a {

        /** Builds the request. */
        public c a() {
            return new c();
        }
    }
}
