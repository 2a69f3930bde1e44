// Stand-in for the ad SDK's full-screen video ordering (not the real SDK): highest cpm first.
package com.liquid.union.sdk.utils;

public class FullComparatorSort extends ComparatorSort {
}
