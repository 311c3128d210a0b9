/*
 * Adds to the common graph settings the scope, class name, method name and signature that identify
 * an elapsed-time graph. The properties are plain fields with getters and setters. Its toString
 * writes its own header and then the parent's lines, followed by these four fields.
 */
package com.bea.diagnostics.dashboard.preference;

/**
 * 
 * Preference data for the properties of a single elapsed-time graph.
 * 
 */
public class ElapsedTimeGraphPrefBean extends GraphPrefBean
{
  static final long serialVersionUID = 1L;

  /* properties for this plot */
  private String scope;
  private String className;
  private String methodName;
  private String signature;

  public String getScope()
  {
    return scope;
  }

  public void setScope(String scope)
  {
    this.scope = scope;
  }

  public String getClassName()
  {
    return className;
  }

  public void setClassName(String className)
  {
    this.className = className;
  }

  public String getMethodName()
  {
    return methodName;
  }

  public void setMethodName(String methodName)
  {
    this.methodName = methodName;
  }

  public String getSignature()
  {
    return signature;
  }

  public void setSignature(String signature)
  {
    this.signature = signature;
  }

  public String toString()
  {
    String indent = "      ";
    StringBuffer buffer = new StringBuffer();
    buffer.append(indent + "ElapsedTimeGraphPrefBean:" + "\n");
    String fieldIndent = indent + "  ";
    // The parent's lines come between the header and this class's fields. The parent uses 8
    // spaces, the same as fieldIndent (6 + 2), so every field line is aligned.
    buffer.append(super.toString());
    buffer.append(fieldIndent + "scope=" + scope + "\n");
    buffer.append(fieldIndent + "className=" + className + "\n");
    buffer.append(fieldIndent + "methodName=" + methodName + "\n");
    buffer.append(fieldIndent + "signature=" + signature + "\n");    
    return buffer.toString();
  }

}
