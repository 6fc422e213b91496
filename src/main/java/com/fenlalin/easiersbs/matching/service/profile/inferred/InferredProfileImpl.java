package com.fenlalin.easiersbs.matching.service.profile.inferred;

import com.fenlalin.easiersbs.matching.service.api.profile.inferred.InferredElement;
import com.fenlalin.easiersbs.matching.service.api.profile.inferred.InferredPart;
import com.fenlalin.easiersbs.matching.service.api.profile.inferred.InferredProfile;
import com.fenlalin.easiersbs.registry.service.impl.model.generic.GenericProfileImpl;

/**
 * A plain implementation of {@link InferredProfile}.
 */
public class InferredProfileImpl extends
        GenericProfileImpl<InferredPart, InferredElement> implements
        InferredProfile {
}
