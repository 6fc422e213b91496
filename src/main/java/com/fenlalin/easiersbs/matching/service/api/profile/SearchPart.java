package com.fenlalin.easiersbs.matching.service.api.profile;

import com.fenlalin.easiersbs.matching.service.api.matcher.MatcherProperties;
import com.fenlalin.easiersbs.matching.service.api.profile.inferred.InferredPart;
import com.fenlalin.easiersbs.reasoner.api.engine.Reasoner;
import com.fenlalin.easiersbs.registry.service.api.model.generic.GenericPart;

/**
 * An interface or operation part being searched for.
 */
public interface SearchPart extends GenericPart {

    /**
     * @param reasoner
     * @param matcherProperties
     * @return the part with its concepts inferred through the reasoner
     */
    InferredPart infer(Reasoner reasoner, MatcherProperties matcherProperties);
}
