/*
 * Serializable type for a reseller's featured content, declaring no fields of its own.
 */
package com.garrilin.streannott.model.reseller;

import java.io.Serializable;

public class FeaturedContentDTO implements Serializable {
}
