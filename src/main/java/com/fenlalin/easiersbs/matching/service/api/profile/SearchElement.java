package com.fenlalin.easiersbs.matching.service.api.profile;

import com.fenlalin.easiersbs.matching.service.api.matcher.MatcherProperties;
import com.fenlalin.easiersbs.matching.service.api.profile.inferred.InferredElement;
import com.fenlalin.easiersbs.reasoner.api.engine.Reasoner;
import com.fenlalin.easiersbs.registry.service.api.model.generic.GenericElement;

/**
 * An input or output element tree being searched for.
 */
public interface SearchElement extends GenericElement<SearchElement> {

    /**
     * @param reasoner
     * @param properties
     * @return the element tree with its concepts inferred through the reasoner
     */
    InferredElement infer(Reasoner reasoner, MatcherProperties properties);
}
