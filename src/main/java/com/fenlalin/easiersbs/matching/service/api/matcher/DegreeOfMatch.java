package com.fenlalin.easiersbs.matching.service.api.matcher;

/**
 * How well a service element tree covers a requested element tree.
 */
public enum DegreeOfMatch {
    /**
     * Declaration order fixes ordinal() and compareTo, so reordering the constants changes both.
     */
    EXACT, PLUGIN, SUBSUMES, PLUGIN_SUBSUMES, FAIL
}
