/*
 * Holds a search request made of an interface part, an operation part, and input and output
 * elements, built either from an existing semantic profile or from parts given directly. infer
 * hands each present part to the reasoner and gathers the results into an inferred profile, so a
 * partial search profile yields an equally partial inferred one. Equality looks only at those four
 * parts, and the hash comes from the string form.
 */
package com.fenlalin.easiersbs.matching.service.profile;

import com.fenlalin.easiersbs.matching.service.api.matcher.MatcherProperties;
import com.fenlalin.easiersbs.matching.service.api.profile.SearchElement;
import com.fenlalin.easiersbs.matching.service.api.profile.SearchPart;
import com.fenlalin.easiersbs.matching.service.api.profile.SearchProfile;
import com.fenlalin.easiersbs.matching.service.api.profile.inferred.InferredProfile;
import com.fenlalin.easiersbs.matching.service.profile.inferred.InferredProfileImpl;
import com.fenlalin.easiersbs.matching.service.util.ProfileUtil;
import com.fenlalin.easiersbs.reasoner.api.engine.Reasoner;
import com.fenlalin.easiersbs.registry.service.api.model.SemanticElement;
import com.fenlalin.easiersbs.registry.service.api.model.SemanticProfile;
import com.fenlalin.easiersbs.registry.service.impl.model.generic.GenericProfileImpl;

import org.apache.commons.lang.ObjectUtils;

/**
 * 
 * This class represents the search profile, which is use to search for a
 * (partial) profile.
 * 
 */
public class SearchProfileImpl extends
        GenericProfileImpl<SearchPart, SearchElement> implements SearchProfile {

    /**
     * Creates a new search profile instance.
     */
    public SearchProfileImpl() {
    }

    /**
     * Creates a new search profile from the existing fully described (semantic)
     * profile by converting its parts.
     * 
     * @param profile
     */
    public SearchProfileImpl(final SemanticProfile profile) {
        // Partner and operations are carried over as they are, unlike the four parts below, which
        // are converted into search types.
        this.partner = profile.getPartner();
        this.operations = profile.getOperations();
        // The interface and operation must be present. Otherwise part.getName() throws.
        this.semanticInterface =
                new SearchPartImpl(profile.getSemanticInterface());
        this.semanticOperation =
                new SearchPartImpl(profile.getSemanticOperation());
        // The input is converted in every case, while a missing output is simply left unset. The
        // cast requires the profile's input and output to be SemanticElement instances.
        this.semanticInput =
                ProfileUtil.convertSemanticElement((SemanticElement) profile
                        .getInputSemanticElement());
        if (profile.getOutputSemanticElement() != null) {
            this.semanticOutput =
                    ProfileUtil.convertSemanticElement((SemanticElement) profile
                            .getOutputSemanticElement());
        }
    }

    /**
     * Explicitly creates a new search profile consisting of the given parts.
     * 
     * @param semanticInterface
     * @param semanticOperation
     * @param semanticInput
     * @param semanticOutput
     */
    public SearchProfileImpl(final SearchPart semanticInterface,
            final SearchPart semanticOperation,
            final SearchElement semanticInput,
            final SearchElement semanticOutput) {
        // Partner and operations are not assigned by this constructor.
        this.semanticInterface = semanticInterface;
        this.semanticOperation = semanticOperation;
        this.semanticInput = semanticInput;
        this.semanticOutput = semanticOutput;
    }

    @Override
    public InferredProfile infer(final Reasoner reasoner,
            final MatcherProperties matcherProperties) {
        final InferredProfile profile = new InferredProfileImpl();
        // The partner is copied before any part is inferred, even when every part is null.
        profile.setPartner(partner);
        if (semanticInterface != null) {
            profile.setSemanticInterface(semanticInterface.infer(reasoner,
                    matcherProperties));
        }
        if (semanticOperation != null) {
            profile.setSemanticOperation(semanticOperation.infer(reasoner,
                    matcherProperties));
        }
        if (semanticInput != null) {
            // The stored element must be a SearchElement for this cast to succeed, otherwise a
            // ClassCastException ends inference.
            profile.setInputSemanticElement(((SearchElement) semanticInput).infer(reasoner,
                    matcherProperties));
        }
        if (semanticOutput != null) {
            profile.setOutputSemanticElement(((SearchElement) semanticOutput).infer(reasoner,
                    matcherProperties));
        }
        return profile;
    }

    @Override
    public boolean equals(final Object object) {
        // Any SearchProfile implementation can compare equal. Partner and operations play no part,
        // so profiles that differ only in them are equal. Anything that is not a SearchProfile,
        // including null, is unequal.
        if (object instanceof SearchProfile) {
            // Each part must equal the other profile's part. A null part equals only a null part.
            if (!ObjectUtils.equals(semanticInterface, ((SearchProfile) object)
                            .getSemanticInterface())
                    || !ObjectUtils.equals(semanticOperation, ((SearchProfile) object)
                            .getSemanticOperation())
                    || !ObjectUtils.equals(semanticInput, ((SearchProfile) object)
                            .getInputSemanticElement())
                    || !ObjectUtils.equals(semanticOutput, ((SearchProfile) object)
                            .getOutputSemanticElement())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is taken from toString rather than from the four compared parts, so equal
        // profiles must also produce equal strings for hash-based collections to find them.
        return toString().hashCode();
    }

    @Override
    public String toString() {
        // The prefix marks the text as a search profile, and hashCode relies on this string.
        return "SearchProfile" + super.toString();
    }
}
