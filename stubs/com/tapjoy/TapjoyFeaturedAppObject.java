// Stand-in for the com.tapjoy SDK: a featured app, as TapjoyFeaturedAppNotifier receives it.
package com.tapjoy;

public class TapjoyFeaturedAppObject {
}
