// Stand-in for AndEngine.
package org.andengine.entity;

/**
 * This stub declares nothing, unlike AndEngine's IEntity.
 */
public interface IEntity {
}
