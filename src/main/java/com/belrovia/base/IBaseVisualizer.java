/*
 * Empty interface that declares no members, so implementing it requires nothing.
 */
package com.belrovia.base;

public interface IBaseVisualizer {
}
