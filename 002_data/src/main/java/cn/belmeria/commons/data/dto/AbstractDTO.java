/*
 * Serializable base for data transfer objects, with a fixed serialVersionUID.
 */
package cn.belmeria.commons.data.dto;

import java.io.Serializable;

public abstract class AbstractDTO implements Serializable {

    private static final long serialVersionUID = -2619734507394286317L;
}
