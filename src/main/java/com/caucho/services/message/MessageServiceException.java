/*
 * IOException subtype for message service failures that can keep an optional root cause, returned
 * alike by getCause and getRootCause.
 */
package com.caucho.services.message;

import java.io.IOException;

public class MessageServiceException extends IOException {
  private Throwable _rootCause;
  
  public MessageServiceException()
  {
  }
  
  public MessageServiceException(String msg)
  {
    super(msg);
  }

  public MessageServiceException(String msg, Throwable rootCause)
  {
    super(msg);
    _rootCause = rootCause;
  }

  public MessageServiceException(Throwable rootCause)
  {
    // String.valueOf turns a null cause into the text "null" rather than throwing.
    super(String.valueOf(rootCause));
    _rootCause = rootCause;
  }

  /**
   * Null for the first two constructors, which set no cause.
   */
  public Throwable getCause()
  {
    return _rootCause;
  }

  public Throwable getRootCause()
  {
    return getCause();
  }
}
