/*
 * Describes the user-account form fields as a sealed family of data classes under Field. Each
 * constructor's defaults hold the field's label, input type, French user messages, validation
 * regex, keyboard type and tag choices, so a no-argument instance is a ready field and copy()
 * yields an updated one. The parent fixes length, multi-field and proportion properties to null,
 * and only Username redeclares two of them. Because the set of cases is closed, a when over
 * FieldUser can be exhaustive.
 */
package com.bravilio.featureGlobal.common.viewmodels.forms

import androidx.compose.ui.text.input.KeyboardType

/**
 * These four overrides live in the class body rather than in any constructor, so they are null for
 * a subclass unless it redeclares them, and they are left out of that subclass's equals, hashCode,
 * copy and toString.
 */
sealed class FieldUser: Field() {
    override val maxLength: Int? = null
    override val maxLengthMessage: String? = null
    override val multipleFields: List<Field>? = null
    override val proportion: Float? = null

    /**
     * Offers exactly two tags, female before male. Regex and keyboardType are null.
     */
    data class Civility(
        override val value: String = "",
        override val description: String = "",
        override val type: InputType = InputType.TAGS,
        override val emptyMessage: String = "Champs obligatoire",
        override val wrongMessage: String = "",
        override val infos: String = "",
        override val regex: Regex? = null,
        override val keyboardType: KeyboardType? = null,
        override val tags: List<TagsType>? = listOf(TagsType.FEMALE, TagsType.MALE),
    ): FieldUser()

    /**
     * The regex accepts one or more characters provided none is @, €, %, # or $. For example,
     * "jean dupont" matches, while "jean#1" and the empty string fail. The 30-character limit is
     * not in the regex; it comes from maxLength, which is redeclared here as a constructor
     * property so copy can change it. alreadyUseMessage is an extra property this case adds.
     */
    data class Username(
        override val value: String = "",
        override val description: String = "Nom d'utilisateur",
        override val type: InputType = InputType.USERNAME,
        override val emptyMessage: String = "Veuillez renseigner un nom d'utilisateur.",
        override val wrongMessage: String = "Ce champ est invalide",
        override val infos: String = "Votre nom d'utilisateur sera visible par la communauté maCave.",
        override val regex: Regex = Regex("^[^@€%#$]+\$"),
        override val keyboardType: KeyboardType? = null,
        override val tags: List<TagsType>? = null,
        override val maxLengthMessage: String? = "Le nom d'utilisateur est trop long. 30 caractères maximum",
        override val maxLength: Int? = 30,
        val alreadyUseMessage: String = "Déjà utilisé ! Veuillez choisir un autre nom d'utilisateur.",
    ): FieldUser()

    /**
     * The regex admits ASCII letters, the Latin-1 accented letters other than × and ÷, several
     * apostrophe-like marks and spaces, from 1 to 20 characters. So "Zoé" matches and "Jean2"
     * fails on the digit. With maxLength null, the regex alone caps the length.
     */
    data class FirstName(
        override val value: String = "",
        override val description: String = "Prénom",
        override val type: InputType = InputType.TEXT,
        override val emptyMessage: String = "Veuillez renseigner votre prénom.",
        override val wrongMessage: String = "Ce champ est invalide",
        override val infos: String = "",
        override val regex: Regex = Regex("^[a-zA-ZÀ-ÖØ-öø-ÿ-'’ʾ′ˊˈꞌ‘ʿ‵ˋ ]{1,20}$"),
        override val keyboardType: KeyboardType? = null,
        override val tags: List<TagsType>? = null,
    ): FieldUser()

    /**
     * Uses the same character set as FirstName but allows 1 to 25 characters, so a 22-letter
     * surname passes here where it would fail as a first name.
     */
    data class LastName(
        override val value: String = "",
        override val description: String = "Nom",
        override val type: InputType = InputType.TEXT,
        override val emptyMessage: String = "Veuillez renseigner votre nom.",
        override val wrongMessage: String = "Ce champ est invalide",
        override val infos: String = "",
        override val regex: Regex = Regex("^[a-zA-ZÀ-ÖØ-öø-ÿ-'’ʾ′ˊˈꞌ‘ʿ‵ˋ ]{1,25}$"),
        override val keyboardType: KeyboardType? = null,
        override val tags: List<TagsType>? = null,
        ): FieldUser()

    /**
     * Regex is null, so neither the DD/MM/YYYY format named in wrongMessage nor the age rule in
     * olderMessage is expressed in this class. Only the numeric keyboard is set.
     */
    data class Birthdate(
        override val value: String = "",
        override val description: String = "Date de naissance",
        override val type: InputType = InputType.DATE,
        override val emptyMessage: String = "Veuillez renseigner votre date de naissance",
        override val wrongMessage: String = "Date invalide (format JJ/MM/AAAA)",
        override val infos: String = "Pour toute commande de boissons alcoolisées, vous vous engagez à avoir 18 ans révolus à la date de la commande.",
        override val regex: Regex? = null,
        override val keyboardType: KeyboardType? = KeyboardType.Number,
        override val tags: List<TagsType>? = null,
        val olderMessage: String = "Vous devez être majeur pour utiliser BraviLio.",
    ): FieldUser()

    data class Email(
        override val value: String = "",
        override val description: String = "E-mail",
        override val emptyMessage: String = "Champs obligatoire",
        override val type: InputType = InputType.EMAIL,
        override val wrongMessage: String = "Votre adresse email est invalide.",
        override val infos: String = "",
        override val regex: Regex =  Regex("^[a-zA-Z0-9\\.+_-]+@[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?(?:\\.[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?)*\\.[a-zA-Z]{2,}\$"),
        override val keyboardType: KeyboardType? = KeyboardType.Email,
        override val tags: List<TagsType>? = null,
        val alreadyUseMessage: String = "Un compte existe déjà",
    ): FieldUser()
    /**
     * Four lookaheads require at least one lowercase letter, one uppercase letter, one digit, and
     * one ASCII punctuation mark or space. The whole value must be 8 to 50 characters. So
     * "Abcdef1!" matches, "abcdef1!" fails with no uppercase letter, and "Ab1!" fails as too
     * short.
     */
    data class Password(
        override val value: String = "",
        override val description: String = "Mot de passe",
        override val type: InputType = InputType.PASSWORD,
        override val emptyMessage: String = "Champs obligatoire",
        override val wrongMessage: String = "Votre mot de passe n'est pas assez sécurisé",
        override val infos: String = "",
        override val regex: Regex = Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9])(?=.*[!\\\"#\$%&\'()*+,\\-./:;<=>?@\\[\\\\\\]^_`{|}~ ]).{8,50}\$"),
        override val keyboardType: KeyboardType? = null,
        override val tags: List<TagsType>? = null,
    ): FieldUser()

    /**
     * The value stays a String even though the type is a radio button. emptyMessage is the only
     * non-empty message.
     */
    data class CGU(
        override val value: String = "",
        override val description: String = "",
        override val type: InputType = InputType.RADIOBUTTON,
        override val emptyMessage: String = "Champs obligatoire",
        override val wrongMessage: String = "",
        override val infos: String = "",
        override val regex: Regex? = null,
        override val keyboardType: KeyboardType? = null,
        override val tags: List<TagsType>? = null,
    ): FieldUser()

    /**
     * Unlike the other cases, value is a nullable Boolean whose default is null, meaning no choice
     * yet. title and key are extra properties.
     */
    data class Optin(
        override val value: Boolean? = null,
        override val description: String = "",
        override val type: InputType = InputType.TOGGLE,
        override val emptyMessage: String = "",
        override val wrongMessage: String = "",
        override val infos: String = "",
        override val regex: Regex? = null,
        override val keyboardType: KeyboardType? = null,
        override val tags: List<TagsType>? = null,
        val title: String = "",
        val key: String = "",
    ): FieldUser()

    /**
     * All messages are empty and regex is null, so the input type is the only default that sets
     * this case apart.
     */
    data class Avatar(
        override val value: String = "",
        override val description: String = "",
        override val type: InputType = InputType.AVATAR,
        override val emptyMessage: String = "",
        override val wrongMessage: String = "",
        override val infos: String = "",
        override val regex: Regex? = null,
        override val keyboardType: KeyboardType? = null,
        override val tags: List<TagsType>? = null,
    ): FieldUser()

    /**
     * merchantId is kept as a nullable Int alongside the String value, and both start empty or
     * null.
     */
    data class Shop(
        override val value: String = "",
        override val description: String = "Choisir un magasin",
        override val type: InputType = InputType.SHOP,
        override val emptyMessage: String = "Veuillez sélectionner votre magasin.",
        override val wrongMessage: String = "",
        override val infos: String = "Cela vous permet d\'accéder aux promos et à la gamme vin de votre magasin. Vous ne recevrez pas d\'email de sa part.",
        override val regex: Regex? = null,
        override val keyboardType: KeyboardType? = null,
        val merchantId: Int? = null,
        override val tags: List<TagsType>? = null,
    ): FieldUser()
}
