package com.fenlalin.easiersbs.registry.service.api.model.generic;

import java.util.Set;

/**
 * A service profile: the partner and operations of the service, its interface
 * and operation parts, and its input and output elements.
 * 
 * @param <P> the type of the parts
 * @param <E> the type of the elements
 */
public interface GenericProfile<P extends GenericPart, E extends GenericElement<E>> {

    String getPartner();

    void setPartner(String partner);

    Set<String> getOperations();

    P getSemanticInterface();

    void setSemanticInterface(P semanticInterface);

    P getSemanticOperation();

    void setSemanticOperation(P semanticOperation);

    /**
     * Typed as GenericElement<E> rather than E, so callers cast to the concrete element type, as
     * MatchingExample does with InferredElement.
     */
    GenericElement<E> getInputSemanticElement();

    void setInputSemanticElement(GenericElement<E> semanticInput);

    /**
     * May be null, as SemanticProfileImpl allows.
     */
    GenericElement<E> getOutputSemanticElement();

    void setOutputSemanticElement(GenericElement<E> semanticOutput);
}
