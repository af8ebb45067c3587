// Stand-in for App Inventor's component runtime (EventDispatcher): per form, the component names
// registered for each event, and the dispatch of a component's event to its form under each of them.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.WeakHashMap;

public class EventDispatcher {
  private static final Map<HandlesEventDispatching, Map<String, LinkedHashSet<String>>> registry = new WeakHashMap<>();

  public static void registerEventForDelegation(HandlesEventDispatching dispatchDelegate, String componentName, String eventName) {
    registry.computeIfAbsent(dispatchDelegate, delegate -> new HashMap<>())
        .computeIfAbsent(eventName, event -> new LinkedHashSet<>()).add(componentName);
  }

  public static void unregisterEventForDelegation(HandlesEventDispatching dispatchDelegate, String componentName, String eventName) {
    LinkedHashSet<String> names = registry.getOrDefault(dispatchDelegate, Map.of()).get(eventName);
    if (names != null)
      names.remove(componentName);
  }

  /** Fires the event under each component name registered for it; true when a handler ran. */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    HandlesEventDispatching delegate = component.getDispatchDelegate();
    LinkedHashSet<String> names = registry.getOrDefault(delegate, Map.of()).get(eventName);
    boolean handled = false;
    if (names != null) {
      for (String name : new ArrayList<>(names))
        handled |= delegate.dispatchEvent(component, name, eventName, args);
    }
    return handled;
  }

  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + "$" + eventName;
  }
}
