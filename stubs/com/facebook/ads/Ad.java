// Stand-in for the Facebook Audience Network SDK: there is no ad server here, so every load fails.
package com.facebook.ads;

/**
 * Declares no methods here, unlike the SDK's Ad, which declares destroy among others.
 */
public interface Ad {
}
