package com.cyrelio.network.model.graphql.type

import com.apollographql.apollo3.api.z_2

/**
 * language and environment may be omitted and take the z_2.a_2.b default; set is required.
 */
data class TranslationsContextInput(
  val language: z_2<String> = z_2.a_2.b,
  val environment: z_2<DeploymentEnvironment> = z_2.a_2.b,
  val set: TranslationSet
)
