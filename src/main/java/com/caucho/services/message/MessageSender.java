/*
 * Declares one operation that sends a message object together with a property map.
 */
package com.caucho.services.message;

import java.util.HashMap;

public interface MessageSender {
  public void send(HashMap properties, Object message);
}
