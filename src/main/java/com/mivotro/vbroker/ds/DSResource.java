package com.mivotro.vbroker.ds;

/**
 * What a DS request or reply carries.
 */
public interface DSResource
{
  void read(IStream is);

  void write(OStream os);
}
