/*
 * Holds a MIB variable name together with its object identifier and data type strings, all set
 * once in the constructor and read through package-private getters with no setters.
 */
package com.sun.rsc.internal.ssp;

class MibVariable {

    MibVariable(String variable_name, String object_identifier, String data_type) {
        this.variable_name = variable_name;
        this.object_identifier = object_identifier;
        this.data_type = data_type;
    }

    String getVariableName() {
        return variable_name;
    }

    String getObjectIdentifier() {
        return object_identifier;
    }

    String getDataType() {
        return data_type;
    }

    private String variable_name;
    private String object_identifier;
    private String data_type;
}
