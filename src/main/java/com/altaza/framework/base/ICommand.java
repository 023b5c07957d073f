/*
 * A command runs with one string parameter, which may be null, and returns a result.
 */
package com.altaza.framework.base;

public interface ICommand<T> {

	T execute(String param) throws Exception;
}
