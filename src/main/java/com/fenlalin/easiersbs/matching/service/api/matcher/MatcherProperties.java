package com.fenlalin.easiersbs.matching.service.api.matcher;

/**
 * The settings of a matching run, set by its caller.
 */
public class MatcherProperties {

    /**
     * Both rates default to 0.0 until set, which rates every super-concept and sub-concept 0.
     */
    private double pluginRate;

    private double subsumesRate;

    /**
     * @return the rate given to the super-concepts of an inferred concept
     */
    public double getPluginRate() {
        return pluginRate;
    }

    public void setPluginRate(final double pluginRate) {
        this.pluginRate = pluginRate;
    }

    /**
     * @return the rate given to the sub-concepts of an inferred concept
     */
    public double getSubsumesRate() {
        return subsumesRate;
    }

    public void setSubsumesRate(final double subsumesRate) {
        this.subsumesRate = subsumesRate;
    }
}
