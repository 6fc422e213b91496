/*
 * Stores a profile's partner, operation names, interface and operation parts, and input and output
 * element trees in protected fields that subclass constructors fill directly. The accessors read
 * and write these fields by reference without copying. Without an equals override, profiles
 * compare by identity.
 */
package com.fenlalin.easiersbs.registry.service.impl.model.generic;

import com.fenlalin.easiersbs.registry.service.api.model.generic.GenericElement;
import com.fenlalin.easiersbs.registry.service.api.model.generic.GenericPart;
import com.fenlalin.easiersbs.registry.service.api.model.generic.GenericProfile;

import java.util.Set;

/**
 * A plain implementation of {@link GenericProfile}.
 * 
 * @param <P> the type of the parts
 * @param <E> the type of the elements
 */
public class GenericProfileImpl<P extends GenericPart, E extends GenericElement<E>>
        implements GenericProfile<P, E> {

    protected String partner;

    /**
     * This field has no default and no setter, so it stays null unless a subclass assigns it.
     */
    protected Set<String> operations;

    protected P semanticInterface;

    protected P semanticOperation;

    /**
     * The elements are typed as GenericElement<E> rather than E, so callers cast to E to use E's
     * own methods.
     */
    protected GenericElement<E> semanticInput;

    protected GenericElement<E> semanticOutput;

    @Override
    public String getPartner() {
        return partner;
    }

    @Override
    public void setPartner(final String partner) {
        this.partner = partner;
    }

    @Override
    public Set<String> getOperations() {
        return operations;
    }

    @Override
    public P getSemanticInterface() {
        return semanticInterface;
    }

    @Override
    public void setSemanticInterface(final P semanticInterface) {
        this.semanticInterface = semanticInterface;
    }

    @Override
    public P getSemanticOperation() {
        return semanticOperation;
    }

    @Override
    public void setSemanticOperation(final P semanticOperation) {
        this.semanticOperation = semanticOperation;
    }

    @Override
    public GenericElement<E> getInputSemanticElement() {
        return semanticInput;
    }

    @Override
    public void setInputSemanticElement(final GenericElement<E> semanticInput) {
        this.semanticInput = semanticInput;
    }

    @Override
    public GenericElement<E> getOutputSemanticElement() {
        return semanticOutput;
    }

    @Override
    public void setOutputSemanticElement(final GenericElement<E> semanticOutput) {
        this.semanticOutput = semanticOutput;
    }

    @Override
    public String toString() {
        // Parts or elements that are null print as null rather than throwing.
        return "[interface=" + semanticInterface + ", operation="
                + semanticOperation + ", input=" + semanticInput + ", output="
                + semanticOutput + "]";
    }
}
