/*
 * Plain class with no members; extending it adds only Object's behavior.
 */
package com.milavo.domain.model.base;

public class BaseModel {
}
