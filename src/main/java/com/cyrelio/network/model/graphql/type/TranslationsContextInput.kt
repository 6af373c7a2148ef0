package com.cyrelio.network.model.graphql.type

import com.apollographql.apollo3.api.Optional

/**
 * language and environment may be omitted and take the Optional.Absent default; set is required.
 */
data class TranslationsContextInput(
  val language: Optional<String?> = Optional.Absent,
  val environment: Optional<DeploymentEnvironment?> = Optional.Absent,
  val set: TranslationSet
)
