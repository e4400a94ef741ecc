package com.facebook.ads;

/**
 * Activity fără logică proprie; extinde doar {@link AudienceNetworkActivity}.
 */
@Deprecated
public class A extends AudienceNetworkActivity {
}
