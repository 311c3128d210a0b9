package com.bea.diagnostics.common;

/**
 * Constants shared by the dashboard's parts. None are read yet.
 */
public interface DashboardConstants
{
}
