package com.fenlalin.easiersbs.matching.service.profile.inferred;

import com.fenlalin.easiersbs.matching.service.api.profile.inferred.InferredConcept;
import com.fenlalin.easiersbs.matching.service.api.profile.inferred.InferredElement;
import com.fenlalin.easiersbs.registry.service.api.model.generic.GenericElement;
import com.fenlalin.easiersbs.registry.service.impl.model.generic.GenericElementImpl;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A plain implementation of {@link InferredElement}.
 */
public class InferredElementImpl extends GenericElementImpl<InferredElement>
        implements InferredElement {

    /**
     * A linked set keeps the inferred concepts in insertion order, which is also the order they
     * print in.
     */
    private final Set<InferredConcept> inferedConcepts =
            new LinkedHashSet<InferredConcept>();

    /**
     * Creates an inferred element with the name, QName and required flag of the
     * given element.
     * 
     * @param element the element being inferred
     */
    public InferredElementImpl(final GenericElement<?> element) {
        // Only the name, QName and required flag are taken. The semantic concepts stay the empty
        // default set, and children must be added separately.
        this.name = element.getName();
        this.elementQName = element.getElementQName();
        this.required = element.isRequired();
    }

    @Override
    public void addInferedSemanticConcept(final InferredConcept concept) {
        inferedConcepts.add(concept);
    }

    @Override
    public Set<InferredConcept> getInferedSemanticConcepts() {
        // The live set is returned, so anything a caller adds to it changes this element.
        return inferedConcepts;
    }
}
