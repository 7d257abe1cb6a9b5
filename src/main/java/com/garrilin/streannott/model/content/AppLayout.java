/*
 * An empty Serializable type with no fields of its own.
 */
package com.garrilin.streannott.model.content;

import java.io.Serializable;

public class AppLayout implements Serializable {
}
