/*
 * Part of the console stand-in (see ConsoleStandIn), which stands in for the application
 * server's console and its runtime: one read-only runtime MBean. Its MBeanInfo carries the
 * server's type name, weblogic.management.runtime.<Type>MBean, and a description of each
 * attribute; the subclass gives the values.
 */
package console.standin;

import java.util.Hashtable;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.ObjectName;
import javax.management.ReflectionException;

abstract class RuntimeMBean implements DynamicMBean
{
  static final String DOMAIN = "com.bea";

  private final ObjectName objectName;
  private final MBeanInfo info;

  /**
   * @param type the type without its suffix, e.g. "JVMRuntime"
   * @param attributes one {name, class name, description} row per attribute
   */
  RuntimeMBean(String serverName, String type, String name, String description, String[][] attributes) {
    MBeanAttributeInfo[] attrInfos = new MBeanAttributeInfo[attributes.length];
    for (int i = 0; i < attributes.length; i++) {
      attrInfos[i] = new MBeanAttributeInfo(attributes[i][0], attributes[i][1], attributes[i][2],
                                            true, false, attributes[i][1].equals("boolean"));
    }
    info = new MBeanInfo("weblogic.management.runtime." + type + "MBean", description, attrInfos,
                         null, null, null);
    objectName = runtimeName(serverName, type, name);
  }

  /**
   * The name of a runtime MBean on the server: the DomainRuntime, the ServerRuntime, or one
   * under the ServerRuntime.
   */
  static ObjectName runtimeName(String serverName, String type, String name) {
    Hashtable keys = new Hashtable();
    keys.put("Name", name);
    if (!type.equals("ServerRuntime") && !type.equals("DomainRuntime"))
      keys.put("ServerRuntime", serverName);
    keys.put("Type", type);
    keys.put("Location", serverName);
    try {
      return new ObjectName(DOMAIN, keys);
    } catch (Exception e) {
      throw new IllegalArgumentException(e.toString());
    }
  }

  ObjectName getObjectName() {
    return objectName;
  }

  /**
   * The attribute's current value; only called for attributes the MBeanInfo lists.
   */
  abstract Object getValue(String attribute);

  public Object getAttribute(String attribute) throws AttributeNotFoundException {
    MBeanAttributeInfo[] attrInfos = info.getAttributes();
    for (int i = 0; i < attrInfos.length; i++) {
      if (attrInfos[i].getName().equals(attribute))
        return getValue(attribute);
    }
    throw new AttributeNotFoundException(attribute);
  }

  public AttributeList getAttributes(String[] attributes) {
    AttributeList list = new AttributeList();
    for (int i = 0; i < attributes.length; i++) {
      try {
        list.add(new Attribute(attributes[i], getAttribute(attributes[i])));
      } catch (AttributeNotFoundException e) {
        // left out, as the MBean server does for unknown names
      }
    }
    return list;
  }

  public void setAttribute(Attribute attribute) throws AttributeNotFoundException {
    throw new AttributeNotFoundException(attribute.getName() + " is read-only");
  }

  public AttributeList setAttributes(AttributeList attributes) {
    return new AttributeList();
  }

  public Object invoke(String actionName, Object[] params, String[] signature) throws ReflectionException {
    throw new ReflectionException(new NoSuchMethodException(actionName));
  }

  public MBeanInfo getMBeanInfo() {
    return info;
  }
}
