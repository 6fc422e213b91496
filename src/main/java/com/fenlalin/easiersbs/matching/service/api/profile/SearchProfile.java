package com.fenlalin.easiersbs.matching.service.api.profile;

import com.fenlalin.easiersbs.matching.service.api.matcher.MatcherProperties;
import com.fenlalin.easiersbs.matching.service.api.profile.inferred.InferredProfile;
import com.fenlalin.easiersbs.reasoner.api.engine.Reasoner;
import com.fenlalin.easiersbs.registry.service.api.model.generic.GenericProfile;

/**
 * The (partial) profile being searched for.
 */
public interface SearchProfile extends GenericProfile<SearchPart, SearchElement> {

    /**
     * @param reasoner
     * @param matcherProperties
     * @return the profile with all its parts inferred through the reasoner
     */
    InferredProfile infer(Reasoner reasoner, MatcherProperties matcherProperties);
}
