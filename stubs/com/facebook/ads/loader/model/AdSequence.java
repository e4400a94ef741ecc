package com.facebook.ads.loader.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Audience Network adapter sequence of a response.
 */
public class AdSequence {

    public AdDefinition definition;
    public int index;
    public final List<AdSequenceItem> items = new ArrayList<>();
}
