/*
 * Declares an empty public class with no fields or methods.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem;

public class DataBindingTriggerClass {}
