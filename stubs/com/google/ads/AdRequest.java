// Stand-in for the com.google.ads SDK: the request that AdView.loadAd takes; it carries nothing.
package com.google.ads;

public class AdRequest {
}
