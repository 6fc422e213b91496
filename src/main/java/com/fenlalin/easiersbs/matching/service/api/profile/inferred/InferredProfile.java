package com.fenlalin.easiersbs.matching.service.api.profile.inferred;

import com.fenlalin.easiersbs.registry.service.api.model.generic.GenericProfile;

/**
 * A search profile whose parts have been inferred.
 */
public interface InferredProfile extends
        GenericProfile<InferredPart, InferredElement> {
}
