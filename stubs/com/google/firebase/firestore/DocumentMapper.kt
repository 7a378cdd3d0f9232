// Part of the stand-in for com.google.firebase:firebase-firestore (not served here): turns objects
// into document fields through their getters, and fields back into objects through a no-argument
// constructor and their setters or fields, as the real client maps Kotlin data classes.
package com.google.firebase.firestore

import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier

internal object DocumentMapper {

    fun toDocument(data: Any): Map<String, Any?> {
        @Suppress("UNCHECKED_CAST")
        return toStored(data) as? Map<String, Any?>
            ?: throw IllegalArgumentException("Invalid document: ${data.javaClass.name}")
    }

    /** Numbers are kept as Long or Double, lists and maps as such, other objects as maps. */
    fun toStored(value: Any?): Any? = when (value) {
        null, is String, is Boolean, is Long, is Double -> value
        is Int, is Short, is Byte -> (value as Number).toLong()
        is Float -> value.toDouble()
        is Char, is Enum<*> -> value.toString()
        is Map<*, *> -> value.entries.associate { (k, v) -> k.toString() to toStored(v) }
        is Iterable<*> -> value.map { toStored(it) }
        is Array<*> -> value.map { toStored(it) }
        else -> value.javaClass.methods
            .filter {
                // Any other object becomes a map of its public getters, so a Date, Timestamp,
                // GeoPoint or DocumentReference is stored as such a map, where the real client
                // keeps each as its own field type. Annotations such as @Exclude and @PropertyName
                // are not read here, unlike the real client.
                !Modifier.isStatic(it.modifiers) && it.parameterCount == 0 &&
                    it.declaringClass != Any::class.java && !it.declaringClass.isInterface
            }
            .mapNotNull { getter -> propertyName(getter)?.let { it to toStored(getter.invoke(value)) } }
            .toMap()
    }

    fun <T> toObject(fields: Map<String, Any?>, valueType: Class<T>): T {
        if (valueType == String::class.java || Number::class.java.isAssignableFrom(valueType) ||
            valueType == Boolean::class.javaObjectType
        ) {
            throw RuntimeException("Could not deserialize object. Can't convert a document to ${valueType.name}")
        }
        val constructor = try {
            valueType.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Could not deserialize object. ${valueType.name} has no no-argument constructor")
        }
        constructor.isAccessible = true
        val target = constructor.newInstance()
        fields.forEach { (name, value) ->
            val setter = valueType.methods.firstOrNull {
                it.name == "set" + name.replaceFirstChar(Char::uppercaseChar) && it.parameterCount == 1
            }
            // A null is left out for a primitive, which keeps its default.
            if (setter != null) {
                val type = setter.parameterTypes[0]
                if (value != null || !type.isPrimitive) setter.invoke(target, convert(value, type))
            } else {
                val field = findField(valueType, name) ?: return@forEach
                field.isAccessible = true
                if (value != null || !field.type.isPrimitive) field.set(target, convert(value, field.type))
            }
        }
        return target
    }

    /** getName gives "name", and isName gives "name" for a Boolean, as in Java beans. */
    private fun propertyName(getter: Method): String? {
        val name = getter.name
        val isBoolean = getter.returnType == Boolean::class.javaPrimitiveType ||
            getter.returnType == Boolean::class.javaObjectType
        val bare = when {
            name.startsWith("get") && name.length > 3 -> name.substring(3)
            name.startsWith("is") && name.length > 2 && isBoolean -> name.substring(2)
            else -> return null
        }
        return bare.replaceFirstChar(Char::lowercaseChar)
    }

    /** A read-only Kotlin property has only its field; "selected" may live in "isSelected". */
    private fun findField(type: Class<*>, name: String): Field? {
        var current: Class<*>? = type
        while (current != null && current != Any::class.java) {
            current.declaredFields.firstOrNull {
                !Modifier.isStatic(it.modifiers) &&
                    (it.name == name || it.name == "is" + name.replaceFirstChar(Char::uppercaseChar))
            }?.let { return it }
            current = current.superclass
        }
        return null
    }

    private fun convert(value: Any?, type: Class<*>): Any? = when {
        value == null -> null
        // A Long outside the Int range is cut down here without error, where the real client
        // throws for a numeric value out of range.
        type == Int::class.javaPrimitiveType || type == Int::class.javaObjectType -> (value as Number).toInt()
        type == Long::class.javaPrimitiveType || type == Long::class.javaObjectType -> (value as Number).toLong()
        type == Double::class.javaPrimitiveType || type == Double::class.javaObjectType -> (value as Number).toDouble()
        type == Float::class.javaPrimitiveType || type == Float::class.javaObjectType -> (value as Number).toFloat()
        type == Boolean::class.javaPrimitiveType || type == Boolean::class.javaObjectType -> value as Boolean
        type == String::class.java -> value as String
        value is Map<*, *> && !Map::class.java.isAssignableFrom(type) -> {
            @Suppress("UNCHECKED_CAST")
            toObject(value as Map<String, Any?>, type)
        }
        else -> value
    }
}
