/*
 * Base of the factories that describe and create custom-metric functions: a subclass supplies
 * getPartTypes, and this class turns those argument types into a display signature and
 * instantiates the function class reflectively. The function class needs a public constructor
 * taking CustomMetricFunctions, and each Scalar argument type one taking
 * CustomMetricExpressionTreeImpl, because both are looked up with getConstructor.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

import java.lang.reflect.Constructor;

/**
 * Factory for custom functions...
 */
abstract class BaseFunctionFactory implements CustomMetricExpressionTree.FunctionFactory {
  static final long serialVersionUID = -316405387468324742L;

  String name;
  /**
   * Class instantiated by createInstance; it must implement CustomMetricExpressionTree.Function,
   * otherwise the cast there fails and null is returned.
   */
  Class clazz;


  BaseFunctionFactory(String name, Class clazz) {
    this.name = name;
    this.clazz = clazz;
  }

  public String getName() {
    return name;
  }

  public String toString() {
    return getDisplayName();
  }

  /** Name followed by the display names of the argument types. */
  public String getDisplayName() {
    StringBuffer result = new StringBuffer().append(getName());
    result.append("(");

    Class[] partTypes = getPartTypes();

    for (int i = 0; i < partTypes.length; ++i) {
      String dataTypeName =
          TextUtil.getDashboardTextFormatter().getUnknownObjectType();

      // A Scalar part type is labelled by creating an instance of it and asking for its type
      // display name; any reflection failure is rethrown unchecked.
      if (CustomMetricExpressionTree.Scalar.class.isAssignableFrom(partTypes[i])) {
        try {
          Constructor constructor = partTypes[i].getConstructor(
              new Class[] {
              CustomMetricExpressionTreeImpl.class});
          dataTypeName = ((CustomMetricExpressionTreeImpl.Scalar)
                constructor.newInstance(new Object[] {
                    CustomMetricExpressionTreeImpl.getInstance()})).
            getTypeDisplayName();
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
      }
      else if (partTypes[i] == CustomMetricExpressionTree.MetricParam.class) {
        dataTypeName =
            TextUtil.getDashboardTextFormatter().getCMEUnresolvedArgumentIndicator();
      }
      else {
        String s = partTypes[i].getName();
        // Only the simple name is kept: a.b.Outer$Inner becomes Outer$Inner, then Inner.
        s = s.substring(s.lastIndexOf(".") + 1);
        s = s.substring(s.lastIndexOf("$") + 1);
        dataTypeName = s;
      }

      // Commas go only between parts; e.g. two MetricParam parts under name f give f(U,U), with U
      // the unresolved-argument indicator, and no parts give f().
      if (i != 0)
        result.append(",");
      
      result.append(dataTypeName);
    }
    
    result.append(")");
    return result.toString();
  }


  /** Creates the function through its CustomMetricFunctions constructor; null on failure. */
  public CustomMetricExpressionTree.Function createInstance() {
    CustomMetricExpressionTree.Function result = null;

    try {
      Constructor constructor = clazz.getConstructor(
          new Class[] {CustomMetricFunctions.class});
      result = (CustomMetricExpressionTree.Function)
          constructor.newInstance(new Object[] {CustomMetricFunctions.getInstance()});
    }
    catch (Exception e) {
      // A missing constructor, a failing constructor or a class that is not a Function only prints
      // the trace, so callers must handle a null result.
      e.printStackTrace();
    }

    return result;
  }
  
  String getToolTip(String descriptionPart){
    // Tooltips are the formatter's shared prefix followed by the subclass's description text.
    return TextUtil.getDashboardTextFormatter().getCMEFunctionTooltipPrefix() + descriptionPart;
  }
}
