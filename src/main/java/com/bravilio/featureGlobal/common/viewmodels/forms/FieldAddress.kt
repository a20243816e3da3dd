/*
 * Defines the address form as a sealed family of immutable field descriptions. Each data class
 * gives one input its label, input type, error messages, optional regex, length limit and
 * keyboard. The base class supplies null defaults for properties only a few fields need, and each
 * subclass redeclares in its constructor the ones it uses. FullStreet groups a StreetNumber and a
 * Street through multipleFields, so one entry stands for two inputs. Because these are data
 * classes, a field is updated with copy, for example copy(value = "12"), rather than by mutation.
 */
package com.bravilio.featureGlobal.common.viewmodels.forms

import androidx.compose.ui.text.input.KeyboardType

sealed class FieldAddress : Field() {
    // Defaults for the properties that only some address fields set
    override val tags: List<TagsType>? = null
    /**
     * A member marked override stays open unless it is marked final, which is what lets the
     * subclasses redeclare these. No subclass below redeclares tags, so it is null for every
     * address field. Only StreetNumber and Street set proportion.
     */
    override val proportion: Float? = null
    /**
     * Only FullStreet replaces this null with a list of sub-fields.
     */
    override val multipleFields: List<Field>? = null
    /**
     * FullStreet, PhoneNumber and DefaultAddressCheckbox keep this null, so they carry no length
     * limit and no length message.
     */
    override val maxLength: Int? = null
    override val maxLengthMessage: String? = null

    /**
     * The limit here is 20, the smallest in this family, so a 21-character address name exceeds
     * maxLength.
     */
    data class Title(
        override val value: String = "",
        override val description: String = "Nom de l'adresse *",
        override val type: InputType = InputType.TEXT,
        override val emptyMessage: String = "Veuillez renseigner le nom de l'adresse.",
        override val wrongMessage: String = "Ce champ est invalide.",
        override val infos: String = "",
        override val regex: Regex? = null,
        override val maxLengthMessage: String? = "Le champs est trop long. 20 caractères maximum.",
        override val maxLength: Int? = 20,
        override val keyboardType: KeyboardType? = null
    ) : FieldAddress()


    /**
     * The regex is anchored with ^ and $ and uses +, so the whole value must be one or more
     * characters from the class, and an empty value never matches. The property is narrowed to a
     * non-null Regex, so code holding a FirstName needs no null check.
     */
    data class FirstName(
        override val value: String = "",
        override val description: String = "Prénom *",
        override val type: InputType = InputType.TEXT,
        override val emptyMessage: String = "Veuillez renseigner votre prénom.",
        override val wrongMessage: String = "Ce champ est invalide.",
        override val infos: String = "",
        override val regex: Regex = Regex("^[a-zA-Z\u00c0-\u00d6\u00d8-\u00f6\u00f8-\u00ff-'\u2019\u02be\u2032\u02ca\u02c8\ua78c\u2018\u02bf\u2035\u02cb ]+$"),
        override val maxLengthMessage: String? = "Le champs est trop long. 100 caractères maximum.",
        override val maxLength: Int? = 100,
        override val keyboardType: KeyboardType? = null
    ) : FieldAddress()


    /**
     * Uses the same pattern, limit and invalid-value message as FirstName; only the label and the
     * empty-value message differ.
     */
    data class LastName(
        override val value: String = "",
        override val description: String = "Nom *",
        override val type: InputType = InputType.TEXT,
        override val emptyMessage: String = "Veuillez renseigner votre nom.",
        override val wrongMessage: String = "Ce champ est invalide.",
        override val infos: String = "",
        override val regex: Regex = Regex("^[a-zA-Z\u00c0-\u00d6\u00d8-\u00f6\u00f8-\u00ff-'\u2019\u02be\u2032\u02ca\u02c8\ua78c\u2018\u02bf\u2035\u02cb ]+$"),
        override val maxLengthMessage: String? = "Le champs est trop long. 100 caractères maximum.",
        override val maxLength: Int? = 100,
        override val keyboardType: KeyboardType? = null
    ) : FieldAddress()


    /**
     * The label and messages are empty strings. The default list builds a new StreetNumber and
     * Street for each FullStreet created, so two instances never share sub-field objects. Each
     * sub-field keeps its own 80-character limit.
     */
    data class FullStreet(
        override val value: String = "",
        override val description: String = "",
        override val type: InputType = InputType.MULTIPLE_FIELDS,
        override val emptyMessage: String = "",
        override val wrongMessage: String = "",
        override val infos: String = "",
        override val regex: Regex? = null,
        override val keyboardType: KeyboardType? = null,
        override val multipleFields: List<Field>? = listOf(
            StreetNumber(),
            Street(),
        )
    ) : FieldAddress()

    /**
     * The empty emptyMessage and the label without an asterisk set it apart from Street. Its
     * proportion of 1f against Street's 4f gives the pair a 1-to-4 ratio.
     */
    data class StreetNumber(
        override val value: String = "",
        override val description: String = "N°",
        override val type: InputType = InputType.TEXT,
        override val emptyMessage: String = "",
        override val wrongMessage: String = "Ce champ est invalide.",
        override val infos: String = "",
        override val regex: Regex? = null,
        override val maxLengthMessage: String? = "Le champs est trop long. 80 caractères maximum",
        override val maxLength: Int? = 80,
        override val keyboardType: KeyboardType? = null,
        override val proportion: Float? = 1f
    ) : FieldAddress()

    data class Street(
        override val value: String = "",
        override val description: String = "Adresse *",
        override val type: InputType = InputType.TEXT,
        override val emptyMessage: String = "Ce champs est obligatoire.",
        override val wrongMessage: String = "Ce champ est invalide.",
        override val infos: String = "",
        override val regex: Regex? = null,
        override val maxLengthMessage: String? = "Le champs est trop long. 80 caractères maximum",
        override val maxLength: Int? = 80,
        override val keyboardType: KeyboardType? = null,
        override val proportion: Float? = 4f
    ) : FieldAddress()


    /**
     * Digits only, with maxLength 5, so "75001" fits and a sixth digit exceeds the limit. The
     * number keyboard matches the pattern. domTomMessage is not a Field member, so it can only be
     * reached through a PostalCode-typed reference, for instance after a smart cast in a when over
     * FieldAddress.
     */
    data class PostalCode(
        override val value: String = "",
        override val description: String = "Code postal *",
        override val type: InputType = InputType.POSTAL_CODE,
        override val emptyMessage: String = "Ce champs est obligatoire.",
        override val wrongMessage: String = "Ce champ est invalide.",
        override val infos: String = "",
        override val regex: Regex? = Regex("[0-9]+"),
        override val maxLengthMessage: String? = "Le code postal doit faire 5 caractères.",
        override val maxLength: Int? = 5,
        override val keyboardType: KeyboardType? = KeyboardType.Number,
        val domTomMessage: String = "Désolé, nous ne prenons pas en charge les livraisons hors France Métropolitaine.",
    ) : FieldAddress()


    /**
     * Shares the 100-character limit of FirstName and LastName but sets no regex.
     */
    data class City(
        override val value: String = "",
        override val description: String = "Ville *",
        override val type: InputType = InputType.TEXT,
        override val emptyMessage: String = "Ce champs est obligatoire.",
        override val wrongMessage: String = "Ce champ est invalide",
        override val infos: String = "",
        override val regex: Regex? = null,
        override val maxLengthMessage: String? = "Le champs est trop long. 100 caractères maximum",
        override val maxLength: Int? = 100,
        override val keyboardType: KeyboardType? = null
    ) : FieldAddress()


    /**
     * Sets neither a regex nor a length limit. The Phone keyboard type selects the soft keyboard,
     * and infos holds the hint about adding a mobile number.
     */
    data class PhoneNumber(
        override val value: String = "",
        override val description: String = "Tél *",
        override val type: InputType = InputType.TEXT,
        override val emptyMessage: String = "Ce champs est obligatoire.",
        override val wrongMessage: String = "Ce champ est invalide",
        override val infos: String = "L’ajout d’un numéro de téléphone portable permet de faciliter la livraison de votre colis.",
        override val regex: Regex? = null,
        override val keyboardType: KeyboardType? = KeyboardType.Phone
    ) : FieldAddress()

    /**
     * The empty emptyMessage and the label without an asterisk mark this field as optional. Its
     * limit is 80, and infos suggests what to enter.
     */
    data class AdditionalInstructions(
        override val value: String = "",
        override val description: String = "Instructions de livraison",
        override val type: InputType = InputType.TEXT,
        override val emptyMessage: String = "",
        override val wrongMessage: String = "Ce champ est invalide.",
        override val infos: String = "Digicode, numéro d’appartement, étage...",
        override val regex: Regex? = null,
        override val maxLengthMessage: String? = "Le champs est trop long. 80 caractères maximum",
        override val maxLength: Int? = 80,
        override val keyboardType: KeyboardType? = null
    ) : FieldAddress()


    /**
     * The CHECKBOX type has every text empty, and its checked state must fit in the String value,
     * since no other state property is declared for it.
     */
    data class DefaultAddressCheckbox(
        override val value: String = "",
        override val description: String = "",
        override val type: InputType = InputType.CHECKBOX,
        override val emptyMessage: String = "",
        override val wrongMessage: String = "",
        override val infos: String = "",
        override val regex: Regex? = null,
        override val keyboardType: KeyboardType? = null
    ) : FieldAddress()
}
