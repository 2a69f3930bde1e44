// Stand-in for the ad SDK's ad ordering (not the real SDK): highest cpm first.
package com.liquid.union.sdk.utils;

import com.liquid.union.sdk.UnionAd;

import java.util.Comparator;

public class ComparatorSort implements Comparator<UnionAd> {

    @Override
    public int compare(UnionAd a, UnionAd b) {
        return Double.compare(cpm(b), cpm(a));
    }

    private static double cpm(UnionAd ad) {
        try {
            return Double.parseDouble(ad.getCpm());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
