package com.mivotro.vbroker.CORBA;

/**
 * The base type that this library's streams take as their ORB.
 */
public abstract class ORB extends org.omg.CORBA_2_3.ORB
{
}
