/*
 * A registry profile filled once through its constructor. The partner, operations, both parts and
 * both element trees are all stored by reference.
 */
package com.fenlalin.easiersbs.registry.service.impl.model;

import com.fenlalin.easiersbs.registry.service.api.model.SemanticElement;
import com.fenlalin.easiersbs.registry.service.api.model.SemanticPart;
import com.fenlalin.easiersbs.registry.service.api.model.SemanticProfile;
import com.fenlalin.easiersbs.registry.service.impl.model.generic.GenericProfileImpl;

import java.util.Set;

/**
 * A plain implementation of {@link SemanticProfile}.
 */
public class SemanticProfileImpl extends
        GenericProfileImpl<SemanticPart, SemanticElement> implements
        SemanticProfile {

    /**
     * @param partner
     * @param operations
     * @param semanticInterface
     * @param semanticOperation
     * @param semanticInput
     * @param semanticOutput may be null
     */
    public SemanticProfileImpl(final String partner,
            final Set<String> operations, final SemanticPart semanticInterface,
            final SemanticPart semanticOperation,
            final SemanticElement semanticInput,
            final SemanticElement semanticOutput) {
        this.partner = partner;
        // GenericProfile has no setter for operations, so the set passed here is the only one the
        // profile ever holds.
        this.operations = operations;
        this.semanticInterface = semanticInterface;
        this.semanticOperation = semanticOperation;
        this.semanticInput = semanticInput;
        // When the output is null, getOutputSemanticElement returns null and toString prints
        // output=null.
        this.semanticOutput = semanticOutput;
    }
}
