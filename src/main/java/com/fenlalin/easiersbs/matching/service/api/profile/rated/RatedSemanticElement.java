package com.fenlalin.easiersbs.matching.service.api.profile.rated;

import com.fenlalin.easiersbs.matching.service.api.matcher.DegreeOfMatch;

/**
 * The rate and degree of match of a service element tree against a matched
 * one.
 */
public interface RatedSemanticElement {

    /**
     * In the shown implementation, this is null until set, and the rate stays 0 until set.
     */
    DegreeOfMatch getCoverage();

    void setCoverage(DegreeOfMatch coverage);

    double getRate();

    void setRate(double rate);
}
