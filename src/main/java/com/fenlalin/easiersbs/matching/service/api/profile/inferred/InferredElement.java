package com.fenlalin.easiersbs.matching.service.api.profile.inferred;

import com.fenlalin.easiersbs.registry.service.api.model.generic.GenericElement;

/**
 * A search element tree whose concepts have been inferred.
 */
public interface InferredElement extends GenericElement<InferredElement>,
        InferredPart {
}
