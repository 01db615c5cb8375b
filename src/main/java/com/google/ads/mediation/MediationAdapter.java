package com.google.ads.mediation;

/**
 * An interface used for the communication between the ads SDK and a mediation ad network.
 */
@Deprecated
public interface MediationAdapter<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS extends
        MediationServerParameters> {

    /**
     * Method that invokes when you want the ads to be destroyed.
     */
    public void destroy();

    /**
     * @return A {@link Class} instance of the server side parameters type.
     */
    public Class<SERVER_PARAMETERS> getServerParametersClass();

    /**
     * @return A {@link Class} instance of the additional parameters type.
     */
    public Class<ADDITIONAL_PARAMETERS> getAdditionalParametersClass();
}
