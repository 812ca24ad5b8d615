/*
 * Declares the settings a stream reads when marshalling, plus setters for those that can change
 * later: the two code-set values, the capabilities, the code base and the per-peer code base URLs.
 */
package com.mivotro.vbroker.orb;

import java.util.HashMap;

import org.omg.SendingContext.CodeBase;

/**
 * The settings a stream marshals by.
 */
public interface StreamConfig
{
  int getTCSC();

  int getTCSW();

  Capabilities getCapabilities();

  boolean isEnableNullString();

  boolean isAutoLocateStubs();

  boolean isTcIndirection();

  boolean isXAlignment();

  CodeBase getCodeBase();

  String getPeerCodeBaseURL(String peer);

  void setPeerCodeBaseUrlMap(HashMap map);

  void setPeerCodeBaseURL(String peer, String url);

  void setCodeBase(CodeBase codeBase);

  void setTCSC(int tcsc);

  void setTCSW(int tcsw);

  void setCapabilities(Capabilities capabilities);
}
