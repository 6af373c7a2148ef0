/*
 * Receiver-style entry point turning a vouchers query node into a claimed voucher through
 * ModelMapper.
 */
package vouchermapper

import app.mapper.ModelMapper
import com.cyrelio.network.model.graphql.VouchersQuery
import com.cyrelio.sharedmodels.voucher.ClaimedVoucher

fun VouchersQuery.Node.toClaimedVoucher(): ClaimedVoucher = ModelMapper.toClaimedVoucher(this)
